// Stand-in for Orientation of the library org.beyka.tiffbitmapfactory (not served on any
// registry reachable here): the TIFF Orientation tag value TiffSaver writes on a page.
package org.beyka.tiffbitmapfactory;

public enum Orientation {
    LEFT_TOP(5);

    final int tiffValue;

    Orientation(int tiffValue) {
        this.tiffValue = tiffValue;
    }
}
