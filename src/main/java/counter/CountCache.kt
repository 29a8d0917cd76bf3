package counter

import android.content.Context
import com.valtavo.ultra.ad.model.CountModel
import com.valtavo.ultra.link.util.JsonUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Keeps today's ad show count in shared preferences; a count saved on an earlier day reads as a
 * new day's model starting at zero.
 */
class CountCache(context: Context) {
    private val prefs = context.getSharedPreferences("ad_show_count", Context.MODE_PRIVATE)

    fun countModel(): CountModel? {
        // With no saved value the result is null, which leads to a fresh model.
        val saved = prefs.getString("count", null)?.let { JsonUtils.fromJson(CountModel::class.java, it) }
        val now = System.currentTimeMillis()
        // A count from an earlier day is replaced, not carried over. The fresh zero model is
        // stored only once update is called.
        return if (saved != null && day(saved.time) == day(now)) saved else CountModel(now, 0)
    }

    fun update(model: CountModel) {
        prefs.edit().putString("count", JsonUtils.toJson(model)).apply()
    }

    /**
     * Locale.US keeps the digits ASCII. The day follows the default time zone, so 23:59 and 00:01
     * are different days.
     */
    private fun day(time: Long) = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date(time))
}
