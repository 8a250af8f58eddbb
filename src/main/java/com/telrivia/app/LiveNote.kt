package com.telrivia.app

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

/**
 * Native "live order" notifications.
 *
 * The notification has two faces: a COLLAPSED row (title, route track, pay line or door code)
 * and an EXPANDED card that adds the body, the stage labels and the door code as a big box.
 * Both are pre-rendered XML RemoteViews wrapped in DecoratedCustomViewStyle.
 */
object LiveNote {
    /**
     * Importance, vibration and lockscreen visibility are fixed once the channel exists, so
     * changing them here affects only new installs.
     */
    const val CHANNEL = "subg_live"

    /** Stable per-order slot: notifying on the same id updates it in place. */
    fun notificationId(orderId: String): Int = 1_462 + (orderId.hashCode() and 0x7fffff)

    private fun channel(ctx: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val mgr = ctx.getSystemService(NotificationManager::class.java)
        // An existing channel is left untouched, so user changes to its settings survive.
        if (mgr.getNotificationChannel(CHANNEL) != null) return
        mgr.createNotificationChannel(NotificationChannel(CHANNEL, "Live order", NotificationManager.IMPORTANCE_HIGH).apply {
            description = "Where your order is right now"
            setShowBadge(false)
            enableVibration(true)
            vibrationPattern = longArrayOf(0, 180)
            lockscreenVisibility = android.app.Notification.VISIBILITY_PUBLIC
        })
    }

    private const val GREEN = 0xFF0B6B2E.toInt()
    private const val YELLOW = 0xFFFFE016.toInt()
    private const val RAIL = 0x2E0B6B2E
    private const val DOT_OFF = 0xFFCDB800.toInt()

    /**
     * Build and post the live-order notification. [progress] is 0..1 along the route.
     * [holdMs] auto-clears the finished card; 0 = persistent.
     * [code] is the door code and [pay] a payment line — pass blanks to omit either.
     * Returns false when the user has notifications disabled or posting is not permitted.
     */
    fun show(
        ctx: Context,
        orderId: String,
        title: String,
        body: String,
        left: String, mid: String, right: String,
        progress: Float,
        done: Boolean,
        holdMs: Long,
        codeLabel: String = "",
        code: String = "",
        pay: String = "",
    ): Boolean {
        // This is checked before any work, so nothing is built or posted when the user has
        // notifications disabled.
        if (!NotificationManagerCompat.from(ctx).areNotificationsEnabled()) return false
        channel(ctx)
        // The value is clamped so that out-of-range input still draws within the rail; for
        // example, 1.4 draws as 1.0.
        val p = progress.coerceIn(0f, 1f)
        // A finished order never shows the door code, even if one is passed.
        val hasCode = !done && code.isNotBlank()

        // Collapsed: title + route track + pay line, or the door code in place of the track.
        val small = RemoteViews(ctx.packageName, R.layout.live_note_small)
        small.setTextViewText(R.id.live_title, title)
        // The collapsed track is 30dp tall at 0.72 scale, which shrinks the rail, dots and rider
        // together.
        small.setImageViewBitmap(R.id.live_track, track(ctx, p, 30f, 0.72f))
        if (pay.isNotBlank()) {
            small.setTextViewText(R.id.live_pay, pay)
            small.setViewVisibility(R.id.live_pay, View.VISIBLE)
        }
        // The track is hidden here, so with a code the collapsed row shows no progress.
        if (hasCode) {
            // The door code takes the row in place of the track.
            small.setTextViewText(R.id.live_code, "$codeLabel  $code")
            small.setViewVisibility(R.id.live_code, View.VISIBLE)
            small.setViewVisibility(R.id.live_track, View.GONE)
        }

        // Expanded card: body, track, stage labels, pay line and the code as a big box.
        val big = RemoteViews(ctx.packageName, R.layout.live_note_big)
        big.setTextViewText(R.id.live_title, title)
        big.setTextViewText(R.id.live_body, body)
        big.setImageViewBitmap(R.id.live_track, track(ctx, p, 44f, 1.0f))
        big.setTextViewText(R.id.live_left, left)
        big.setTextViewText(R.id.live_mid, mid)
        big.setTextViewText(R.id.live_right, right)
        if (pay.isNotBlank()) {
            big.setTextViewText(R.id.live_pay, pay)
            big.setViewVisibility(R.id.live_pay, View.VISIBLE)
        }
        if (hasCode) {
            big.setTextViewText(R.id.live_code_label, codeLabel)
            big.setTextViewText(R.id.live_code, code)
            big.setViewVisibility(R.id.live_code_box, View.VISIBLE)
        }

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("closebuy://orders/$orderId")).apply {
            setPackage(ctx.packageName)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        // The per-order request code and URI keep each order's tap target separate. FLAG_IMMUTABLE
        // is required for apps targeting Android 12 and later.
        val pending = PendingIntent.getActivity(
            ctx, notificationId(orderId), intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Heads-up uses the collapsed layout, so a peeking alert never shows the expanded card.
        val builder = NotificationCompat.Builder(ctx, CHANNEL)
            .setSmallIcon(R.drawable.notification_icon)
            .setLargeIcon(null as Bitmap?)
            .setColor(GREEN)
            .setContentTitle(title)
            // Plain text line: the code (or the body), then the pay line, blanks dropped.
            .setContentText(listOf(if (hasCode) "$codeLabel $code" else body, pay).filter { it.isNotBlank() }.joinToString(" · "))
            // DecoratedCustomViewStyle keeps the system header around the custom layouts.
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(small)
            .setCustomBigContentView(big)
            .setCustomHeadsUpContentView(small)
            .setContentIntent(pending)
            .setOnlyAlertOnce(true)
            .setOngoing(!done)
            .setAutoCancel(done)
            .setShowWhen(false)
            .setCategory(NotificationCompat.CATEGORY_STATUS)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
        // Only finished cards time out; ongoing cards stay until updated, cancelled or replaced.
        if (done && holdMs > 0) builder.setTimeoutAfter(holdMs)

        // Returns false instead of throwing when posting is not permitted.
        return try {
            NotificationManagerCompat.from(ctx).notify(notificationId(orderId), builder.build())
            true
        } catch (e: SecurityException) {
            // Posting not permitted.
            false
        }
    }

    fun cancel(ctx: Context, orderId: String) {
        NotificationManagerCompat.from(ctx).cancel(notificationId(orderId))
    }

    /**
     * The route track, drawn to a bitmap so it renders identically everywhere:
     * rail → green fill up to the progress → three stage dots filled once reached →
     * home glyph past the end of the rail → rider glyph above the rail at the progress.
     */
    fun track(ctx: Context, p: Float, heightDp: Float, scale: Float): Bitmap {
        val density = ctx.resources.displayMetrics.density
        // Width follows the screen, minus 72dp, kept within 200..420dp. For example, 1080px at
        // density 2.75 gives 392.7dp − 72 = 320.7dp, which is 882px.
        val widthDp = (ctx.resources.displayMetrics.widthPixels / density - 72f).coerceIn(200f, 420f)
        val w = (widthDp * density).toInt()
        val h = (heightDp * density).toInt()
        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val c = Canvas(bmp)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        // This slot past the rail end holds the home glyph.
        val inset = 20f * density * scale
        val runW = w - inset
        val railEnd = runW - 2f * density
        // The rail sits near the bottom so the rider fits above it. For the big track (44dp, scale
        // 1) this is 44 − 6 − 2.5 = 35.5dp.
        val midY = h - 6f * density * scale - 2.5f * density
        val railH = 5f * density * scale
        paint.color = RAIL
        c.drawRoundRect(RectF(0f, midY - railH / 2, railEnd, midY + railH / 2), railH, railH, paint)
        paint.color = GREEN
        // The fill is at least one rail height wide, so at p = 0 it still draws as a rounded cap.
        c.drawRoundRect(RectF(0f, midY - railH / 2, (railEnd * p).coerceAtLeast(railH), midY + railH / 2), railH, railH, paint)

        val dotR = 5.5f * density * scale
        for (pos in floatArrayOf(0f, 1f / 3f, 2f / 3f)) {
            // The first dot is pushed right by its radius so it is not clipped at x = 0.
            val cx = (railEnd * pos).coerceAtLeast(dotR)
            paint.color = YELLOW
            c.drawCircle(cx, midY, dotR, paint)
            // The first dot (pos 0) is always green because p is never negative.
            paint.color = if (p >= pos) GREEN else DOT_OFF
            c.drawCircle(cx, midY, dotR - 2f * density * scale, paint)
        }

        // Home glyph in the slot past the end of the rail.
        ContextCompat.getDrawable(ctx, R.drawable.live_home)?.let { home ->
            home.setBounds(runW.toInt(), (midY - inset + 2f * density).toInt(), w, (2f * density + midY).toInt())
            home.draw(c)
        }

        // Rider glyph standing on the rail at the progress point, kept within the rail.
        ContextCompat.getDrawable(ctx, R.drawable.live_scooter)?.let { rider ->
            val sw = 46f * density * scale
            // The rider sits slightly behind the progress point but never leaves the rail. The
            // clamp range stays valid because the width is at least 200dp.
            val left = (railEnd * p - sw * 0.62f).coerceIn(0f, railEnd - sw * 0.7f)
            val bottom = midY - density * 3f * scale
            // The height keeps a 56:72 ratio to the width. For example, a 46dp width gives a
            // height of about 35.8dp.
            rider.setBounds(left.toInt(), (bottom - 56f * sw / 72f).toInt(), (left + sw).toInt(), bottom.toInt())
            rider.draw(c)
        }
        return bmp
    }
}
