/*
 * Binds a layout holding a toolbar and a backdrop image to a ThemeColorPalette, coloring those two
 * views through ViewColorBinder. setPageModel and invalidateAll only set bits in mDirtyFlags and
 * request a rebind; executeBindings takes and clears the bits and applies colors when bit 0x1
 * (palette) or 0x4 (full refresh) is set, both covered by mask 0x5. No observable fields are
 * registered, so onFieldChange never asks for a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.latch.app.R;

public class SimpleBindingLayout extends ToolbarScreenBinding  {

        public static final ViewDataBinding.IncludedLayouts sIncludes =        null;
            /**
             * The app bar and fragment container are found by resource id and land in slots 3 and
             * 4 of the five-slot array from mapBindings; slots 0 to 2 come from tagged views.
             */
            public static final SparseIntArray sViewsWithIds =        new SparseIntArray();
            static {
sViewsWithIds.put(R.id.app_bar_layout,        3);
        sViewsWithIds.put(R.id.fragment_container,        4);
            }
            /**
             * Starts fully set so hasPendingBindings is true until the first bind; the
             * constructor's invalidateAll then narrows it to 0x4.
             */
            public long mDirtyFlags = -1L;
            public final RelativeLayout rootLayout;
                            public SimpleBindingLayout(DataBindingComponent bindingComponent, View root){
                            this(bindingComponent,root,ViewDataBinding.mapBindings(bindingComponent,root,5,sIncludes,sViewsWithIds));
                            }
                            public SimpleBindingLayout(DataBindingComponent bindingComponent,View root,Object[] bindings){
                            // The 0 means this binding observes no local fields, matching
                            // onFieldChange always returning false.
                            super(bindingComponent,root,0
                                    ,(com.google.android.material.appbar.AppBarLayout)bindings[3]
                                    ,(android.widget.FrameLayout)bindings[4]
                                    ,(android.widget.ImageView)bindings[2]
                                    ,(androidx.appcompat.widget.Toolbar)bindings[1]
                                    );
                                    // Clears the binding tag that mapBindings read to locate this
                                    // view.
                                    this.backdropImage.setTag(null);
                                this.rootLayout =(android.widget.RelativeLayout)bindings[0];
                                this.rootLayout.setTag(null);
                                this.toolbar.setTag(null);
                                setRootTag(root);
                                // Called after every field is set so the first bind can reach each
                                // view.
                                invalidateAll();
                                }

                                @Override
                                public void invalidateAll(){
                                synchronized(this){
                                // 0x4 & 0x5 is nonzero, so a full refresh recolors both views even
                                // when the palette is null.
                                mDirtyFlags = 0x4L;
                                }
                                requestRebind();
                                }

                                @Override
                                public boolean hasPendingBindings(){
                                synchronized(this){
                                if (mDirtyFlags !=0){
                                return true;
                                }
                                }
                                return false;
                                }

                                @Override
                                public void setPageModel(ThemeColorPalette PageModel){
                                this.mPageModel = PageModel;
                                synchronized(this){
                                // For example, setting a palette on a bound screen gives flags
                                // 0x1, and 0x1 & 0x5 is nonzero, so the next executeBindings
                                // reapplies all four colors.
                                mDirtyFlags |= 0x1L;
                                }
                                // Notifies observers that property id 87 changed, then schedules
                                // the rebind.
                                notifyPropertyChanged(87);
                                super.requestRebind();
                                }
                                @Override
                                public boolean onFieldChange(int localFieldId,Object object,int fieldId){
                                return false;
                                }


                                @Override
                                public void executeBindings(){
                                long dirtyFlags =0;
                                // Flags are swapped to zero under the lock, so a setPageModel
                                // during this pass sets a bit for another pass.
                                synchronized(this){
                                dirtyFlags = mDirtyFlags;
                                mDirtyFlags = 0;
                                }
                                ThemeColorPalette pageModel =this.mPageModel;
                                java.lang.String pageModelBackgroundColor=null;
                                java.lang.String pageModelIconColor =null;
                                java.lang.String pageModelSecondaryIconColor=null;
                                java.lang.String pageModelTitleColor =null;

                                if ((dirtyFlags &0x5L)!=0){



                                // With no palette the four colors stay null and are still passed
                                // to ViewColorBinder.
                                if (pageModel !=null){
                                pageModelBackgroundColor = pageModel.getBackgroundPrimaryColor();
                                pageModelTitleColor = pageModel.getPrimaryHeadingColor();
                                pageModelSecondaryIconColor = pageModel.getAccentSecondaryColor();
                                // The toolbar icon color comes from getHintGreyColor, while the
                                // backdrop uses the accent secondary color.
                                pageModelIconColor = pageModel.getHintGreyColor();
                                }
                                }
                                if ((dirtyFlags &0x5L)!=0){

                                ViewColorBinder.setImageViewFilterColor(this.backdropImage, pageModelSecondaryIconColor);
                                ViewColorBinder.setToolbarIconColor(this.toolbar, pageModelIconColor);
                                ViewColorBinder.setToolbarBackgroundColor(this.toolbar, pageModelBackgroundColor);
                                ViewColorBinder.setToolbarTitleColor(this.toolbar, pageModelTitleColor);
                                }
                                }
                            }
