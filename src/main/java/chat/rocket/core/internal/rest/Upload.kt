/*
 * Uploads a file into a room as a multipart form posted to rooms.upload/<roomId> and returns the
 * message from the answer's "message" field. uploadFile reads the whole stream into memory first.
 * uploadFileProgress streams a File through ProgressRequestBody, which tells the listener how many
 * bytes have been written. Both build the form in upload, which adds a msgId part only for the
 * progress path.
 */
package chat.rocket.core.internal.rest

import chat.rocket.common.RocketChatException
import chat.rocket.core.RocketChatClient
import chat.rocket.core.model.Message
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.BufferedSink
import okio.Okio
import java.io.File
import java.io.InputStream

/** Uploads a file into a room with a message; returns that message. */
suspend fun RocketChatClient.uploadFile(
    roomId: String,
    fileName: String,
    mimeType: String,
    messageText: String = "",
    description: String = "",
    inputStreamProvider: () -> InputStream?
): Message {
    // use closes the stream after reading; a null stream throws before any request is made.
    val bytes = inputStreamProvider()?.use { it.readBytes() } ?: throw RocketChatException("No file to upload")
    return upload(roomId, fileName, RequestBody.create(MediaType.parse(mimeType), bytes), messageText, description, null)
}

/**
 * Uploads [file] into a room as the message [msgId] (the client's id) with the text [msg],
 * telling [listener] how far it got.
 */
suspend fun RocketChatClient.uploadFileProgress(
    roomId: String,
    fileName: String,
    mimeType: String,
    msgId: String,
    msg: String,
    file: File,
    listener: ProgressRequestBody.ProgressRequestListener,
    description: String
): Message {
    val body = ProgressRequestBody(RequestBody.create(MediaType.parse(mimeType), file), listener)
    return upload(roomId, fileName, body, msg, description, msgId)
}

private suspend fun RocketChatClient.upload(
    roomId: String,
    fileName: String,
    file: RequestBody,
    msg: String,
    description: String,
    msgId: String?
): Message {
    val form = MultipartBody.Builder().setType(MultipartBody.FORM)
        .addFormDataPart("file", fileName, file)
        .addFormDataPart("msg", msg)
        .addFormDataPart("description", description)
    // Without a msgId the form has only the file, msg and description parts.
    if (msgId != null) form.addFormDataPart("msgId", msgId)
    return readValue(post("rooms.upload/$roomId", form.build())["message"])
}

/** A request body that reports the bytes written so far. */
class ProgressRequestBody(
    private val body: RequestBody,
    private val listener: ProgressRequestListener
) : RequestBody() {

    interface ProgressRequestListener {
        fun onRequestProgress(bytesWritten: Long, contentLength: Long, done: Boolean)
    }

    override fun contentType(): MediaType? = body.contentType()

    override fun contentLength(): Long = body.contentLength()

    override fun writeTo(sink: BufferedSink) {
        // The length is read once per write; done is set when the running count reaches it.
        val length = contentLength()
        var written = 0L
        val counting = object : okio.ForwardingSink(sink) {
            override fun write(source: okio.Buffer, byteCount: Long) {
                // Counting follows the delegate's write, so a write that throws is not reported.
                super.write(source, byteCount)
                // E.g. 1000 bytes in writes of 600 and 400 report (600, 1000, false), then (1000,
                // 1000, true).
                written += byteCount
                listener.onRequestProgress(written, length, written == length)
            }
        }
        val buffered = Okio.buffer(counting)
        body.writeTo(buffered)
        // Flushing pushes the last buffered bytes through the counting sink, so the final report,
        // with done true, is made before writeTo returns.
        buffered.flush()
    }
}
