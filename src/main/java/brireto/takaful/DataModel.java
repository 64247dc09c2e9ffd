/*
 * A mutable holder of eight text values. Each value is written through its own setter with no
 * checking or conversion, and nothing in the class reads the values back. Every field stays null
 * until its setter runs, and calling a setter again overwrites the earlier value, null included.
 */
package brireto.takaful;

public class DataModel {

    private String amount;
    private String mobile_number;
    private String result_activity;
    private String transaction_id;
    private String user_id;
    private String user_password;
    private String receipt_id;
    private String notes;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setMobile_number(String mobile_number) {
        this.mobile_number = mobile_number;
    }

    public void setResult_activity(String result_activity) {
        this.result_activity = result_activity;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_password(String user_password) {
        this.user_password = user_password;
    }

    public void setReceipt_id(String receipt_id) {
        this.receipt_id = receipt_id;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
