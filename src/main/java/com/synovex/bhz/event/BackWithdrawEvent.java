/*
 * Marker event with no data, posted by MyFragment's withdraw entry.
 */
package com.synovex.bhz.event;

public class BackWithdrawEvent {
}
