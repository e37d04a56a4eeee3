package unnamed;

import android.graphics.Color;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Styles h3 tags, the only tag name a() returns, with a fixed 15 dp size and the palette's heading
 * colour.
 */
public final class HeadingSpanProvider extends h32 {
    @NotNull
    public final ThemeColorPalette colorPalette;

    public HeadingSpanProvider(@NotNull ThemeColorPalette colorPalette){
        this.colorPalette=colorPalette;
    }

    @Override
    @Nullable
    public Object a(@NotNull l02 configuration, @NotNull w02 renderProps, @NotNull d22 tag){

        nb2.d(configuration, "configuration");
        nb2.d(renderProps, "renderProps");
        nb2.d(tag, "tag");

        // Color.parseColor throws IllegalArgumentException when the palette's heading colour is
        // not a colour string it accepts.
        return new Object[]{new t12(25),new AbsoluteSizeSpan(15,true),new w12(),new ForegroundColorSpan(Color.parseColor(colorPalette.getHeadingColorHex()))};
    }


   @NotNull
   @Override public Collection<String> a()
   {
      List list = Collections.singletonList("h3");
      nb2.a(list, "Collections.singletonList(\"h3\")");
      return list;
   }

}
