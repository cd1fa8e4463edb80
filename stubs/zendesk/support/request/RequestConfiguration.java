// Stand-in for Zendesk Support's request configuration (com.zendesk:support): the tags a new
// support request carries.
package zendesk.support.request;

import java.util.ArrayList;
import java.util.List;

public class RequestConfiguration {
    private final List<String> tags;

    private RequestConfiguration(List<String> tags) {
        this.tags = tags;
    }

    public List<String> getTags() {
        return tags;
    }

    public static class Builder {
        private List<String> tags = new ArrayList<>();

        public Builder withTags(List<String> tags) {
            this.tags = new ArrayList<>(tags);
            return this;
        }

        public RequestConfiguration config() {
            return new RequestConfiguration(tags);
        }
    }
}
