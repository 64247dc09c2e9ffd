/*
 * Displays the PDF at the static _FILE_NAME in a PDFView, and offers a button that toasts the
 * file's name as a hint for finding it in the file manager. _FILE_NAME must be set before this
 * activity starts, because onCreate loads it straight away and openFolder splits its path.
 */
package brireto.takaful.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.github.barteksc.pdfviewer.PDFView;

import brireto.takaful.R;
import brireto.takaful.Utils.AppUtils;

import java.io.File;

public class PdfViewer extends AppCompatActivity {
    public PDFView pdfView;
    /**
     * Static, so it is shared with whichever screen starts this activity; that screen assigns it
     * beforehand.
     */
    public static File _FILE_NAME=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_viewer);
       final Button btnFileExplorer  = (Button) findViewById(R.id.btnFileExplorer);
        btnFileExplorer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFolder();
            }
        });


        pdfView = (PDFView) findViewById(R.id.pdfView);
        // Vertical swipe scrolling, double-tap zoom, first page shown first, annotations off, no
        // password, no scroll handle, antialiasing on.
        pdfView.fromFile(_FILE_NAME)
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(0)
                .enableAnnotationRendering(false)
                .password(null)
                .scrollHandle(null)
                .enableAntialiasing(true)
                .load();

        // This replaces the listener set above with one that does the same thing.
        btnFileExplorer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFolder();
            }
        });


    }

    public void openFolder()
    {
        // Keeps only the part after the last "/". For example "/storage/x/myPdfs/report.pdf" gives
        // "report.pdf", and the toast reads "Go to FileManager>>myPdfs>>report.pdf".
        String[] parts = _FILE_NAME.toString().split("/");
        try
        {
            AppUtils.Toast("Go to FileManager>>myPdfs>>"+parts[parts.length-1]);
        }
        catch (IndexOutOfBoundsException | NullPointerException exp){ AppUtils.Toast("Go to FileManager>>myPdfs>>"+parts[parts.length-1]);}


    }

}
