// Stand-in for the TakePhoto library (org.devio.takephoto), served by no registry: a photo request held while
// permissions are asked for. The app only declares fields of this type.
package org.devio.takephoto.model;

public class InvokeParam {
}
