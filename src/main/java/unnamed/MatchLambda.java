package unnamed;

/** StringMatchLambda under the name the settings screen builds its app filters with. */
public final class MatchLambda implements sk1 {
    public final StringMatchLambda match;

    public MatchLambda(String query, int mode) {
        this.match = new StringMatchLambda(query, mode);
    }

    @Override
    public Object j(Object value) {
        return match.j(value);
    }
}
