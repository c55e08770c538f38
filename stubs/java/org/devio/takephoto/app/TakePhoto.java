// Stand-in for the TakePhoto library (org.devio.takephoto), served by no registry: the photo taker a screen holds.
// The app only declares fields of this type and never asks it for a photo.
package org.devio.takephoto.app;

public interface TakePhoto {
}
