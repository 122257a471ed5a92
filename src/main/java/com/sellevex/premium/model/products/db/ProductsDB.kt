/*
 * An SQLite table keyed by product id holds each product's price, currency, period, trial length
 * and the time it was last read. setProducts decides which rows exist, update fills a row from a
 * loaded option, and get rebuilds an enabled option from a row that has a price. Rows that were
 * added but never filled have a null price and a null update time.
 */
package com.sellevex.premium.model.products.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.sellevex.premium.visual.Period
import com.sellevex.premium.visual.PremiumOptionBinding
import com.sellevex.premium.visual.Price

/**
 * The products the app sells, with the price and period last read from the store.
 */
class ProductsDB private constructor(context: Context, databaseName: String) :
    SQLiteOpenHelper(context, databaseName, null, VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        // The price is stored both as display text and as micros with its currency.
        db.execSQL(
            "CREATE TABLE $TABLE ($C_ID TEXT PRIMARY KEY, $C_PRICE TEXT, $C_MICROS INTEGER, " +
                "$C_CURRENCY TEXT, $C_UNIT TEXT, $C_COUNT INTEGER, $C_TRIAL_DAYS INTEGER, $C_UPDATED INTEGER)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    /** Keeps the rows of [productIds] and drops the others. */
    @Synchronized
    fun setProducts(productIds: List<String>) {
        val db = writableDatabase
        // The delete and the inserts share one transaction, so either both are applied or neither
        // is.
        db.beginTransaction()
        try {
            val placeholders = productIds.joinToString(",") { "?" }
            // Binds one placeholder per id, so for [a, b] the clause becomes NOT IN (?,?).
            db.delete(TABLE, "$C_ID NOT IN ($placeholders)", productIds.toTypedArray())
            productIds.forEach {
                // CONFLICT_IGNORE keeps existing rows, so their stored prices survive a new list.
                db.insertWithOnConflict(TABLE, null, ContentValues().apply { put(C_ID, it) }, SQLiteDatabase.CONFLICT_IGNORE)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    fun productIds(): List<String> =
        readableDatabase.query(TABLE, arrayOf(C_ID), null, null, null, null, null).use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList()
        }

    /** When the oldest product was last read from the store; 0 when one never was. */
    fun oldestUpdate(): Long =
        readableDatabase.rawQuery("SELECT MIN(IFNULL($C_UPDATED, 0)) FROM $TABLE", null).use { cursor ->
            if (cursor.moveToFirst()) cursor.getLong(0) else 0
        }

    fun update(option: PremiumOptionBinding, time: Long) {
        // An option without a price or a period is skipped, leaving its row as it was.
        val price = option.detailedPrice.get() ?: return
        val period = option.detailedPeriod.get() ?: return
        // Only rows that already exist are changed; an id outside the list is ignored.
        writableDatabase.update(TABLE, ContentValues().apply {
            put(C_PRICE, price.regular)
            put(C_MICROS, price.amountMicros)
            put(C_CURRENCY, price.currencyCode)
            put(C_UNIT, period.unit.name)
            put(C_COUNT, period.count)
            put(C_TRIAL_DAYS, period.trialDays)
            put(C_UPDATED, time)
        }, "$C_ID = ?", arrayOf(option.optionId))
    }

    /** The product as an enabled option, or null when its price was never read. */
    fun get(productId: String): PremiumOptionBinding? =
        readableDatabase.query(
            TABLE, arrayOf(C_PRICE, C_MICROS, C_CURRENCY, C_UNIT, C_COUNT, C_TRIAL_DAYS),
            "$C_ID = ? AND $C_PRICE IS NOT NULL", arrayOf(productId), null, null, null
        ).use { cursor ->
            if (!cursor.moveToFirst()) return null
            PremiumOptionBinding(productId).apply {
                detailedPrice.set(Price(cursor.getString(0), cursor.getLong(1), cursor.getString(2)))
                // The unit is stored by its enum name, so valueOf reads it back; more than zero
                // trial days also sets haveTrial.
                detailedPeriod.set(Period(Period.Unit.valueOf(cursor.getString(3)), cursor.getInt(4), cursor.getInt(5)))
                haveTrial.set(cursor.getInt(5) > 0)
                enabled.set(true)
            }
        }

    companion object {
        private const val VERSION = 1
        private const val TABLE = "products"
        private const val C_ID = "product_id"
        private const val C_PRICE = "price"
        private const val C_MICROS = "price_micros"
        private const val C_CURRENCY = "currency"
        private const val C_UNIT = "period_unit"
        private const val C_COUNT = "period_count"
        private const val C_TRIAL_DAYS = "trial_days"
        private const val C_UPDATED = "updated_at"

        fun create(context: Context, databaseName: String): ProductsDB = ProductsDB(context, databaseName)
    }
}
