package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static stubserver.Ctx.arr;
import static stubserver.Ctx.obj;
import static stubserver.Data.str;

/** Bancassurance: reference numbers generated for a customer and the agent's reference report (references.json). */
public class Bancassurance implements Area {

    @Override
    public void register(Router r, Data d) {
        String m = Router.MAIN;
        r.on(m + "generaterboddoceference2.php", c -> {
            // The app checks the CNIC's length itself, after this reply; the row is kept only when
            // the app accepts it (a CNIC of 13 characters, the app's check), so a rejected one takes no number.
            String name = c.param("cname");
            String cnic = c.param("cnic");
            if (d.agent(c.param("uid")) == null || name == null || name.trim().isEmpty() || cnic == null || cnic.trim().isEmpty()) {
                c.json(obj("bod", arr()));
                return;
            }
            int last = 0;
            for (JsonElement e : d.object("references").getAsJsonArray("bod")) {
                last = Math.max(last, Integer.parseInt(str(e.getAsJsonObject(), "REFNO").substring(2)));
            }
            String ref = "BR" + (last + 1);
            JsonObject row = obj("REFNO", ref, "agent", c.param("uid"), "FULLNAME", name.trim().toUpperCase(Locale.ENGLISH),
                    "CNIC", cnic.trim(), "DATETIME", new SimpleDateFormat("dd-MMM-yyyy HH:mm", Locale.ENGLISH).format(new Date()).toUpperCase(Locale.ENGLISH));
            if (cnic.length() == 13) {
                d.object("references").getAsJsonArray("bod").add(row);
            }
            JsonObject reply = row.deepCopy();
            reply.remove("agent");
            reply.addProperty("Ref#", ref);
            c.json(obj("bod", arr(reply)));
        });
        r.on(m + "boddocrefreport.php", c -> c.json(obj("bod", NewBusiness.references(d, "bod", c.param("uid")))));
    }
}
