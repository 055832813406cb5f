/*
 * Models download outcomes as a sealed hierarchy. VideoDownloadState writes its equality by hand,
 * so two states match only when the flag, the path and the message all match.
 */
package download

sealed class DownloadState {

    /**
     * A success carries the saved file's path, a failure its message in msg.
     */
    class VideoDownloadState(val isSuccess : Boolean, val filePath: String, val msg: String = "") : DownloadState() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VideoDownloadState) return false
            if (isSuccess != other.isSuccess) return false
            if (filePath != other.filePath) return false
            return msg == other.msg
        }

        /**
         * Starts from 1 or 0 for the flag, then folds in filePath and msg, multiplying by 31
         * between steps, so states that equals accepts always hash alike.
         */
        override fun hashCode(): Int {
            var result = if (isSuccess) 1 else 0
            result = result * 31 + filePath.hashCode()
            return result * 31 + msg.hashCode()
        }

        override fun toString(): String {
            return "VideoDownloadState(isSuccess=$isSuccess, filePath=$filePath, msg=$msg)"
        }
    }

}
