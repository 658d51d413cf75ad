/*
 * Declares five public int constants and nothing else; nothing in this document reads them.
 */
package org.checkerframework.common.util.report.qual.GZz.dkiddxcoohofzktxdoxxocc;

public final class jjravqlryqquambqmyjqbbymrlqvr {

  public static final int JVXEUAZXUB = 931725804;

  public static final int NQJYYTGATN = -379739079;

  public static final int SKWQMECGHH = 1497964380;

  public static final int XFYHDCMQED = -1578701971;

  public static final int XYOXFTHJSA = 655841632;
}
