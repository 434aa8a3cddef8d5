/*
 * Immutable value pairing a search query with a result limit; equals, hashCode and toString cover
 * both fields, so two requests with the same query and limit act as the same map key.
 */
package unnamed;

public final class ContactsSearchRequest {
    public final String query;
    public final int limit;

    public ContactsSearchRequest(String query, int limit) {
        this.query = query;
        this.limit = limit;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContactsSearchRequest)) {
            return false;
        }
        ContactsSearchRequest request = (ContactsSearchRequest) obj;
        return Equality.equal(this.query, request.query) && this.limit == request.limit;
    }

    public final int hashCode() {
        // A null query hashes as 0, so query null with limit 7 gives 7.
        int hashCode = this.query == null ? 0 : this.query.hashCode();
        return Integer.hashCode(this.limit) + hashCode * 31;
    }

    public final String toString() {
        return "ContactsSearchRequest(query=" + this.query + ", limit=" + this.limit + ")";
    }
}
