/*
 * Turns a ChannelType into its display string from the app's string resources, or into null for a
 * type without a label.
 */
package unnamed;

import android.content.Context;

import com.l4b.app.repository.constant.ChannelType;
import com.latch.app.R;

/** @noinspection WeakerAccess*/
public class ChannelTypeLabels {
    public static String getChannelTypeLabel(Context context, ChannelType type) {
        int labelRes;

        // A null type throws NullPointerException here, as a switch on a null enum does. Types
        // other than the five listed reach default and yield null through the -1 marker.
        switch(type){
            case GENERAL:
                labelRes = R.string.channel_info_type_general;
                break;
            case BUSINESS:
                labelRes = R.string.channel_info_type_business;
                break;
            case LEGAL_CASE:
                labelRes = R.string.channel_create_new_litigation_type;
                break;
            case LEGAL_DEAL:
                labelRes = R.string.channel_create_new_deal_type;
                break;
            case NEWS:
                labelRes = R.string.channel_info_type_news;
                break;
            default:
              labelRes = -1;
        }
        return labelRes == -1 ? null : context.getString(labelRes);
    }
}
