// Stand-in for TiffSaver of the library org.beyka.tiffbitmapfactory (native libtiff; not served
// on any registry reachable here). appendBitmap adds the bitmap as one page of a multi-page TIFF
// file, creating the file if absent, through the JDK's TIFF writer (javax.imageio, Java 9+):
// RGB pixels, JPEG compression when asked, and the Orientation, Artist and Copyright tags.
package org.beyka.tiffbitmapfactory;

import android.graphics.Bitmap;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.plugins.tiff.BaselineTIFFTagSet;
import javax.imageio.plugins.tiff.TIFFDirectory;
import javax.imageio.plugins.tiff.TIFFField;
import javax.imageio.plugins.tiff.TIFFTag;
import javax.imageio.stream.ImageOutputStream;

/**
 * Copies the bitmap's pixels into an RGB BufferedImage and takes the first TIFF writer that
 * ImageIO offers. It builds the page's metadata with the requested tags, then writes a new file,
 * or inserts the page at the end when the file already has content. A missing writer, a refused
 * insert, or any IO or runtime error gives false instead of an exception.
 */
public class TiffSaver {

    public static class SaveOptions {
        public CompressionScheme compressionScheme;
        public Orientation orientation;
        public String author;
        public String copyright;
    }

    public static boolean appendBitmap(String destinationPath, Bitmap bmp, SaveOptions options) {
        int width = bmp.getWidth(), height = bmp.getHeight();
        int[] pixels = new int[width * height];
        bmp.getPixels(pixels, 0, width, 0, 0, width, height);
        BufferedImage page = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        page.setRGB(0, 0, width, height, pixels, 0, width);

        Iterator<ImageWriter> writers = ImageIO.getImageWritersByFormatName("tiff");
        if (!writers.hasNext()) return false;
        ImageWriter writer = writers.next();
        File file = new File(destinationPath);
        boolean append = file.length() > 0;
        try (ImageOutputStream out = ImageIO.createImageOutputStream(file)) {
            writer.setOutput(out);
            ImageWriteParam param = writer.getDefaultWriteParam();
            if (options != null && options.compressionScheme == CompressionScheme.JPEG) {
                param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
                if (Arrays.asList(param.getCompressionTypes()).contains("JPEG")) {
                    param.setCompressionType("JPEG");
                } else {
                    param.setCompressionMode(ImageWriteParam.MODE_DEFAULT);
                }
            }
            IIOImage image = new IIOImage(page, null, tags(writer, page, param, options));
            if (append) {
                if (!writer.canInsertImage(-1)) return false;
                writer.writeInsert(-1, image, param);
            } else {
                writer.write(null, image, param);
            }
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        } finally {
            writer.dispose();
        }
    }

    private static IIOMetadata tags(ImageWriter writer, BufferedImage page, ImageWriteParam param,
                                    SaveOptions options) throws IOException {
        IIOMetadata metadata = writer.getDefaultImageMetadata(new ImageTypeSpecifier(page), param);
        if (options == null) return metadata;
        TIFFDirectory dir = TIFFDirectory.createFromMetadata(metadata);
        BaselineTIFFTagSet baseline = BaselineTIFFTagSet.getInstance();
        if (options.orientation != null) {
            dir.addTIFFField(new TIFFField(baseline.getTag(BaselineTIFFTagSet.TAG_ORIENTATION),
                    options.orientation.tiffValue));
        }
        if (options.author != null) {
            dir.addTIFFField(new TIFFField(baseline.getTag(BaselineTIFFTagSet.TAG_ARTIST),
                    TIFFTag.TIFF_ASCII, 1, new String[]{options.author}));
        }
        if (options.copyright != null) {
            dir.addTIFFField(new TIFFField(baseline.getTag(BaselineTIFFTagSet.TAG_COPYRIGHT),
                    TIFFTag.TIFF_ASCII, 1, new String[]{options.copyright}));
        }
        return dir.getAsMetadata();
    }
}
