package com.dalrolio.batterymanager.stats;

/**
 * Usage statistics of the widget's updates. The widget only creates it; nothing is collected yet.
 */
public final class StatsCollector {
}
