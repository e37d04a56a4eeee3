/*
 * Gives androidx.sqlite a FrameworkSQLiteOpenHelper, built fresh on each create call from the four
 * configuration fields in the order shown.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

public final class ChannelFactory implements SupportSQLiteOpenHelper.Factory {
    
    
    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration context) {
        return new FrameworkSQLiteOpenHelper(context.a, context.b, context.c, context.d);
    }
    

}
