/*
 * Screen that shows an error message passed in the intent's "error" extra and ends the whole
 * process when the exit button is pressed.
 */
package brireto.takaful.ExceptionHandler;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import brireto.takaful.R;

public class ExceptionActivity extends AppCompatActivity {
    Button btnExit;
    EditText edtError;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exception);

        btnExit = (Button) findViewById(R.id.btnExit);
        edtError = (EditText) findViewById(R.id.edtError);

        final Intent intent=getIntent();  //get the attached intent extra

        // getStringExtra yields null when the extra is absent, which leaves the text field empty.
        String error=intent.getStringExtra("error");
        edtError.setText(error);

        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // System.exit ends the entire process, not just this activity.
                System.exit(0);
            }
        });
    }
}
