/*
 * Tracks a connection's lifecycle state, which starts at CREATED, and the role recorded when the
 * connection is closed.
 */
package unnamed;

public class ConnectionState {

    public Role role;

    public Change state = Change.CREATED;

    public ConnectionState() {
        role = Role.NONE;

    }

    public void setState(Change state) {
        this.state = state;
    }

    public void close(Role role) {
        this.state = Change.CLOSING;
        // Only the first close fixes the role; later calls reset the state to CLOSING but keep
        // that role.
        if (this.role == Role.NONE) {
            this.role = role;
        }

    }

    public boolean isServer() {
        if (this.role == Role.SERVER) {
            return true;
        }
        return false;
    }

    public Change getState() {
        return state;
    }
    
    public enum Role {
        NONE, SERVER, CLIENT;
    }
}
