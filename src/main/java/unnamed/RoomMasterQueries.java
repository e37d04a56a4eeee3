/*
 * Builds the SQL that stores a hash in room_master_table under id 42, replacing any existing row.
 */
package unnamed;

public class RoomMasterQueries {
    public static String buildRoomMasterInsert(String hash) {
        return "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + hash + "')";
    }
}
