/*
 * Handles clicks on a ContentView by sharing its content through ContentSharer in the context of
 * the given activity, and only when the view has a channel.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import com.l4b.app.repository.models.Channel;
import com.l4b.app.repository.models.Content;
import com.l4b.app.repository.models.view.ContentView;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ContentClickHandler implements ClickListener<ContentView> {

    @NotNull
    public final AppCompatActivity activity;

    public ContentClickHandler(@NotNull AppCompatActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(@NotNull ContentView clickedObject){

      Channel channel=clickedObject.getChannel();
      // With no channel the click does nothing.
      if(channel!=null){
          AppCompatActivity currentActivity2=activity;
          Content content=clickedObject.getContent();
          // A view with a channel must also carry content; null content throws
          // NullPointerException here.
          if(content==null) {
              Intrinsics.throwNpe();
              throw null;
          }
          ContentSharer.companion.shareChannelContent(currentActivity2,channel,content);
      }
    }
}
