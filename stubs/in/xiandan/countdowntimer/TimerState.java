// Stand-in for the count-down-timer library's TimerState (in.xiandan.countdowntimer, not served by
// any registry): the states of a countdown.
package in.xiandan.countdowntimer;

public enum TimerState {
    START, PAUSE, FINISH
}
