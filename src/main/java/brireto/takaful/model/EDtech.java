package brireto.takaful.model;

public class EDtech {

    protected String data;

    /**
     * Gets the value of the data property.
     *
     * @return possible object is
     * @link String
     */
    public String getData() {
        return data;
    }


    /**
     * Returns data unchanged, so this yields null while data is unset.
     */
    @Override
    public String toString() {
        return getData();
    }
}
