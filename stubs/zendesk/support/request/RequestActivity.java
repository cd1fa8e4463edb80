// Stand-in for Zendesk Support's request screen (com.zendesk:support). There is no help desk to
// reach: the screen only says so and lists the tags the request would carry.
package zendesk.support.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Builder.show gathers every configuration's tags into EXTRA_TAGS and starts this screen, which
 * shows them after a fixed notice instead of Zendesk's request form, and sends nothing.
 */
public class RequestActivity extends Activity {
    public static final String EXTRA_TAGS = "zendesk.support.request.tags";

    public static Builder builder() {
        return new Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> tags = getIntent().getStringArrayListExtra(EXTRA_TAGS);
        TextView text = new TextView(this);
        text.setText("Support requests can't be sent from here.\n"
                + (tags == null ? "" : TextUtils.join(", ", tags)));
        setContentView(text);
    }

    public static class Builder {
        public void show(Context context, RequestConfiguration... configurations) {
            ArrayList<String> tags = new ArrayList<>();
            for (RequestConfiguration configuration : configurations) {
                tags.addAll(configuration.getTags());
            }
            Intent intent = new Intent(context, RequestActivity.class).putStringArrayListExtra(EXTRA_TAGS, tags);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
