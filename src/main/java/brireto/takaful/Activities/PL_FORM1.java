/*
 * Sets up the first page of a plan form: onCreate inflates activity_pl__form1 and binds its text
 * boxes, spinners, check boxes and the coverage detail button to fields. No adapters, listeners or
 * values are set in this class, so the screen's content and any behaviour come from the layout
 * alone. Every field stays null until onCreate has run, so nothing may read them earlier.
 */
package brireto.takaful.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import brireto.takaful.R;

public class PL_FORM1 extends AppCompatActivity {
    /**
     * Text inputs for the main life, the joint life and the coverage details, each found by its id
     * in the inflated layout.
     */
    EditText refno, lifeassured, Age, DOB, JointLifeDOB, JointLifeAge, JointLifeEffectiveAge,
            CoverageDetailDOB, CoverageDetailModal, CoverageDetailSum, CoverageDetailCommencing, LifeAmount;
    Spinner mode, fund, gender, JointLifeGender, CoverageDetailProtection;
    CheckBox indexation, mainpremium, mainsum, JointLife, CoverageDetailFAP;
    Button CoverageDetailButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pl__form1);

        refno = (EditText) findViewById(R.id.refno);
        lifeassured = (EditText) findViewById(R.id.lifeassured);
        DOB = (EditText) findViewById(R.id.DOB);
        Age = (EditText) findViewById(R.id.Age);
        LifeAmount = (EditText) findViewById(R.id.LifeAmount);
        JointLifeDOB = (EditText) findViewById(R.id.JointLifeDOB);
        JointLifeAge = (EditText) findViewById(R.id.JointLifeAge);
        JointLifeEffectiveAge = (EditText) findViewById(R.id.JointLifeEffectiveAge);
        CoverageDetailModal = (EditText) findViewById(R.id.CoverageDetailModal);
        CoverageDetailDOB = (EditText) findViewById(R.id.CoverageDetailDOB);
        CoverageDetailSum = (EditText) findViewById(R.id.CoverageDetailSum);
        CoverageDetailCommencing = (EditText) findViewById(R.id.CoverageDetailCommencing);


        // Spinners are only bound by id here; any entries they show come from the layout.
        mode = (Spinner) findViewById(R.id.mode);
        fund = (Spinner) findViewById(R.id.fund);
        gender = (Spinner) findViewById(R.id.gender);
        JointLifeGender = (Spinner) findViewById(R.id.JointLifeGender);
        CoverageDetailProtection = (Spinner) findViewById(R.id.CoverageDetailProtection);


        indexation = (CheckBox) findViewById(R.id.indexation);
        mainpremium = (CheckBox) findViewById(R.id.mainpremium);
        mainsum = (CheckBox) findViewById(R.id.mainsum);
        JointLife = (CheckBox) findViewById(R.id.JointLife);
        CoverageDetailFAP = (CheckBox) findViewById(R.id.CoverageDetailFAP);

        // No click handler is attached to this button in this class.
        CoverageDetailButton = (Button) findViewById(R.id.CoverageDetailButton);

    }
}
