/*
 * Shows a list of FileUiModel items as rows of the generic attachment layout and passes row clicks
 * to the listener given at construction. The adapter keeps the items in dataSet. prependData and
 * appendData swap in a new list and post range-insert notifications, and onBindViewHolder reads
 * that list by position. ViewHolder.bind picks the caption, the thumbnail and the visibility of an
 * overlay image from two inputs: the type code FileTypeUtils returns for the trimmed URL, and the
 * model's MIME type.
 */
package chat.rocket.android.files.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import chat.rocket.android.R
import chat.rocket.android.files.uimodel.FileUiModel
import chat.rocket.android.util.DisplayUtil
import chat.rocket.android.util.FileTypeUtils
import chat.rocket.android.util.extensions.inflate
import chat.rocket.android.widget.RoundedCornersTransform

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import kotlinx.android.synthetic.main.item_generic_attachment.view.*

class FilesAdapter(private val listener: (FileUiModel) -> Unit) : RecyclerView.Adapter<FilesAdapter.ViewHolder>() {

    // The list is reassigned, never mutated, so getItemCount and onBindViewHolder always read
    // whichever list was set last.
    private var dataSet: List<FileUiModel> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.item_generic_attachment))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataSet[position], listener)
    }

    override fun getItemCount() = dataSet.size

    // Replaces the whole list and reports all of its items as inserted from position 0. For
    // example, 20 files report 20 insertions at 0.
    fun prependData(dataSet: List<FileUiModel>) {
        this.dataSet = dataSet
        notifyItemRangeInserted(0, dataSet.size)
    }

    // The old size is read before the += so that the insert range starts at the old end. For
    // example, 20 existing items plus 10 new ones report 10 insertions at position 20.
    fun appendData(dataSet: List<FileUiModel>) {
        val currentSize = this.dataSet.size
        this.dataSet += dataSet
        notifyItemRangeInserted(currentSize, dataSet.size)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * RecyclerView reuses holders, so every branch below sets both the caption and the
         * thumbnail, and no value is left over from an earlier row.
         */
        fun bind(fileUiModel: FileUiModel, listener: (FileUiModel) -> Unit) {
            with(itemView) {
                // The file type is detected from the URL without its "?rc_uid" query part
                var thumbUrl = fileUiModel.url
                val index = thumbUrl?.indexOf("?rc_uid")
                if (index != null) {
                    thumbUrl = thumbUrl?.substring(0, index)
                }
                // One rounded-corner transform serves both Glide loads. It uses 10 dp converted to
                // pixels and has all four corners enabled.
                val roundedCorners = RoundedCornersTransform(context, DisplayUtil.dp2px(10f))
                roundedCorners.setNeedCorner(true, true, true, true)
                val options = RequestOptions.bitmapTransform(roundedCorners)
                       .diskCacheStrategy(DiskCacheStrategy.ALL)
                Glide.with(context)
                        .load(R.mipmap.icon_video_above)
                        .apply(options)
                        .into(itemView.image_file_media_thumbnail)
                // The overlay is visible only for type code 1 with a MIME type other than
                // audio/mp4. Every other row hides it, so a reused row keeps no stale overlay.
                itemView.image_file_media_thumbnail.visibility =
                        if (FileTypeUtils.getTypeFile(thumbUrl) == 1){
                            if (fileUiModel.type == "audio/mp4") {
                                View.GONE
                            } else{
                                View.VISIBLE
                            }
                        } else View.GONE
                // The branch is chosen from the trimmed URL, but the image loads below still use
                // the full fileUiModel.url.
                when(FileTypeUtils.getTypeFile(thumbUrl)) {
                    1 -> {
                        // Code 1 is split by MIME type. audio/mp4 gets the same caption and icon
                        // as code 2, and any other type gets a Glide thumbnail from the file URL.
                        if (fileUiModel.type == "audio/mp4") {
                            text_file_name.text = "【语音】"
                            itemView.image_file_thumbnail.setActualImageResource(R.mipmap.icon_vioce_tip)
                        } else {
                            text_file_name.text = "【视频】"
                            Glide.with(context)
                                    .load(fileUiModel.url)
                                    .apply(options)
                                    .into(itemView.image_file_thumbnail)
                        }
                    }
                    2 -> {
                        text_file_name.text = "【语音】"
                        itemView.image_file_thumbnail.setActualImageResource(R.mipmap.icon_vioce_tip)
                    }
                    3 -> {
                        text_file_name.text = "【图片】"
                        itemView.image_file_thumbnail.setImageURI(fileUiModel.url)
                    }
                    // Codes 4 to 7 and unmatched codes differ only in their icon resource, and
                    // each one shows the file name as the caption.
                    4 -> {
                        itemView.image_file_thumbnail.setActualImageResource(R.mipmap.icon_word_tip)
                        text_file_name.text = fileUiModel.name
                    }
                    5 -> {
                        itemView.image_file_thumbnail.setActualImageResource(R.mipmap.icon_excel_tip)
                        text_file_name.text = fileUiModel.name
                    }
                    6 -> {
                        itemView.image_file_thumbnail.setActualImageResource(R.mipmap.icon_pdf_tip)
                        text_file_name.text = fileUiModel.name
                    }
                    7 -> {
                        itemView.image_file_thumbnail.setActualImageResource(R.mipmap.icon_ppt_tip)
                        text_file_name.text = fileUiModel.name
                    }
                    else -> {
                        itemView.image_file_thumbnail.setActualImageResource(R.mipmap.icon_other_tip)
                        text_file_name.text = fileUiModel.name
                    }
                }
                text_uploader.text = fileUiModel.uploader
                text_upload_date.text = fileUiModel.uploadDate
                // The lambda captures this row's model, so after a rebind a tap passes the item
                // that is currently shown.
                setOnClickListener { listener(fileUiModel) }
            }
        }

    }
}
