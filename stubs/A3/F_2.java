// Stand-in for the shortened name of App Check's token conversions. Kind 27: the exchange answer
// {"token", "ttl": "<seconds>s"} becomes a TokenRecord received now. Kind 21: a finished token task
// becomes its AppCheckToken, or on failure the error token App Check hands out.
package A3;

import app.appcheck.AppCheckToken;
import app.appcheck.TokenRecord;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

public final class F_2 implements SuccessContinuation, Continuation {
    public final int kind;

    public F_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Task then(Object value) throws Exception {
        JSONObject answer = (JSONObject) value;
        String ttl = answer.getString("ttl");
        long seconds = Long.parseLong(ttl.endsWith("s") ? ttl.substring(0, ttl.length() - 1) : ttl);
        return Tasks.forResult(new TokenRecord(answer.getString("token"), System.currentTimeMillis(), seconds * 1000));
    }

    @Override
    public Object then(Task task) {
        if (task.isSuccessful()) {
            return AppCheckToken.copyOf((TokenRecord) task.getResult());
        }
        return new AppCheckToken("eyJlcnJvciI6IlVOS05PV05fRVJST1IifQ==");
    }
}
