// Stand-in for the TakePhoto library (org.devio.takephoto), served by no registry: how to crop a photo. The app
// only declares fields of this type.
package org.devio.takephoto.model;

public class CropOptions {
}
