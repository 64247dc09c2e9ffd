package brireto.takaful;

import com.github.barteksc.pdfviewer.PDFView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.IOException;
import java.io.InputStream;

/** Keeps the bytes of the last stream a PDFView is given (pdfium does not run here), then shows them as usual. */
@Implements(PDFView.class)
public class ShadowPDFView extends org.robolectric.shadows.ShadowViewGroup {
    public static byte[] shown;
    @RealObject
    PDFView real;

    @Implementation
    protected PDFView.Configurator fromStream(InputStream stream) throws IOException {
        shown = stream == null ? new byte[0] : stream.readAllBytes();
        return real.fromBytes(shown);
    }
}
