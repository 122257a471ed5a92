package com.zenvafen.analytics

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.TreeMap

/**
 * Delegates storage to a swappable implementation and notifies observers by key.
 */
object LocalAnalytics : LocalAnalyticsStorage {

    /**
     * Implementación por defecto: Memoria RAM.
     * Volatile para que cambios desde otros hilos notifiquen a todos.
     */
    @JvmStatic
    @Volatile
    private var instance: LocalAnalyticsStorage = MapAnalyticsStorage

    /**
     * The empty-string key holds observers of every key.
     */
    private val observers = TreeMap<String, MutableList<WeakReference<AnalyticsChangeListener>>>()

    /**
     * Cambia la estrategia
     */
    fun plant(storage: LocalAnalyticsStorage) {
        // Planting itself would make put and getInt call themselves without end.
        if (storage === LocalAnalytics) {
            throw IllegalArgumentException("No puede plantar LocalAnalytics dentro de él mismo")
        }
        instance = storage
    }

    /**
     * Permite registrarse en los cambios realizados a un analytics.
     * Si no indicas keys escuchas toda la colección de a una a una.
     *
     * El listener es guardado con una weakreference lo que lo ideal es hacer
     * un unregisterObserver
     */
    fun registerObserver(observer: AnalyticsChangeListener, keys: List<String>) {
        synchronized(observers) {
            (if (keys.isEmpty()) listOf("") else keys).forEach {
                (observers[it] ?: kotlin.run {
                    ArrayList<WeakReference<AnalyticsChangeListener>>().apply {
                        observers[it] = this
                    }
                }).add(WeakReference<AnalyticsChangeListener>(observer))
            }
        }
    }

    /**
     * Cancela un registro en las observaciones
     */
    fun unregisterObserver(observer: AnalyticsChangeListener) {
        synchronized(observers) {
            observers.values.forEach { list ->
                val killList = ArrayList<WeakReference<AnalyticsChangeListener>>()
                list.forEach {
                    // Also drops references whose listener has been collected.
                    if (it.get() == null || it.get() == observer) {
                        killList.add(it)
                    }
                }
                list.removeAll(killList)
            }
        }
    }

    /**
     * Modifica un analytics.
     * Los registrados a este key o todos los locales son notificados por el onAnalyticChanged
     */
    override fun put(key: String, value: Int) {
        // Stores the value before notifying, so listeners calling getInt see the new value.
        instance.put(key, value)
        notifyChanges(key)
    }

    /**
     * Obtiene el valor actual asociado
     */
    override fun getInt(key: String): Int? {
        return instance.getInt(key)
    }

    /**
     * Incrementa el contador de un analytics y devuelve el nuevo valor del contador
     */
    fun increase(key: String, defaultValue: Int = 0): Int {
        // A missing key starts from defaultValue, so an absent key with default 0 returns 1.
        var v = getInt(key) ?: defaultValue
        v += 1
        put(key, v)
        return v
    }

    /**
     * Realiza las notificaciones de un cambio
     */
    private fun notifyChanges(key: String) {
        val killList = ArrayList<WeakReference<AnalyticsChangeListener>>()
        synchronized(observers) {
            ((observers[key] ?: ArrayList<WeakReference<AnalyticsChangeListener>>()) + (observers[""]
                ?: ArrayList<WeakReference<AnalyticsChangeListener>>())).forEach {
                val listener = it.get()
                if (listener == null) {
                    killList.add(it)
                } else {
                    // Listeners run while the observers lock is held.
                    listener.onAnalyticChanged(key)
                }
            }

            killList.forEach {
                (observers[key] ?: ArrayList<WeakReference<AnalyticsChangeListener>>()).apply {
                    removeAll(killList)
                }

                (observers[""] ?: ArrayList<WeakReference<AnalyticsChangeListener>>()).apply {
                    removeAll(killList)
                }
            }
        }
    }
}
