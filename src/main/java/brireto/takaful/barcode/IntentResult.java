package brireto.takaful.barcode;

/**
 * The text a scan read, or null when the scan was cancelled.
 */
public class IntentResult {

    private final String contents;

    IntentResult(String contents) {
        this.contents = contents;
    }

    public String getContents() {
        return contents;
    }
}
