package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/** A regex match (MatchResult) of a matcher on its input; groups() are the group texts, group 0 first. */
public final class RegexMatch {
    private final Matcher matcher;

    /** input is the text matched, which the matcher holds. */
    public RegexMatch(Matcher matcher, String input) {
        this.matcher = matcher;
    }

    public List<String> groups() {
        List<String> groups = new ArrayList<>();
        for (int i = 0; i <= matcher.groupCount(); i++) {
            groups.add(matcher.group(i));
        }
        return groups;
    }
}
