/*
 * Holds four vaccination counters as plain ints with getters and setters; each reads 0 until set,
 * and no total is computed here.
 */
package com.torbebex.yinji.entity;

/**
 * 接种疫苗的数量
 */
public class FyNumBean {
  private int inocNo;// 未接种
  private int inocOne;//  接种1； 2针
  /**
   * Has no stated meaning here; it behaves exactly like the other counters.
   */
  private int inocTwo;
  private int inocThree;// 加强针



  public int getInocNo() {
    return inocNo;
  }

  public void setInocNo(int inocNo) {
    this.inocNo = inocNo;
  }

  public int getInocOne() {
    return inocOne;
  }

  public void setInocOne(int inocOne) {
    this.inocOne = inocOne;
  }

  public int getInocTwo() {
    return inocTwo;
  }

  public void setInocTwo(int inocTwo) {
    this.inocTwo = inocTwo;
  }

  public int getInocThree() {
    return inocThree;
  }

  public void setInocThree(int inocThree) {
    this.inocThree = inocThree;
  }
}
