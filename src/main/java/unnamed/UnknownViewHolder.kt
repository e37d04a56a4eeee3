package unnamed

import androidx.appcompat.app.AppCompatActivity

/**
 * A post of a type this app does not know (ContentAdapter, view_holder_content_type_unknown): only
 * the parts every post row has (channel header, reactions, loader) are bound.
 */
class UnknownViewHolder(
    mContext: AppCompatActivity,
    binding: BaseViewBinding,
    showChannelInfo: Boolean,
    currentUserUuid: String?
) : ChannelContentViewHolder(mContext, binding.root, showChannelInfo, currentUserUuid)
