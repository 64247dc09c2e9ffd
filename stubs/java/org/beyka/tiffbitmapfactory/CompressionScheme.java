// Stand-in for CompressionScheme of the library org.beyka.tiffbitmapfactory (not served on any
// registry reachable here): the compression TiffSaver asks the TIFF writer for.
package org.beyka.tiffbitmapfactory;

public enum CompressionScheme {
    JPEG
}
