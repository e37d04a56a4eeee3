/*
 * Data-binding base for a layout with a nested ContentTypeViewModel binding, leaving subclasses to
 * attach a ThemeColorPalette.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseViewBinding extends ViewDataBinding {
	public final ContentTypeViewModel contentBinding;

	public BaseViewBinding(
			Object bindingComponent,
			View root,
			int id,
			View contentView,
			ContentTypeViewModel contentBinding) {
		super(bindingComponent, root, id);
		this.contentBinding = contentBinding;
		// Links the nested binding so that updates from this binding reach it.
		setContainedBinding(this.contentBinding);
	}

	public abstract void bindViewModel(ThemeColorPalette viewModel);
}
