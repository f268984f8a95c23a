/*
 * Holds one person's epidemic answers as text codes plus a free-text mark, and is Serializable so
 * instances can go through Java object serialization.
 */
package com.torbebex.yinji.entity;

import java.io.Serializable;

public class FyBean implements Serializable {

  /**
   * jkmStatus : 健康码（10红 20橙 30黄 40绿）
   * ymjzStatus : 是否接种疫苗(10是 20否)
   * hsjcStatus : 24/48小时内是否进行过核酸测试（10是 20否）
   * content : 防疫知识盲区内容
   */

  private String jkmStatus="";
  /**
   * These fields and jkmStatus above start as empty strings rather than null, so reads need no
   * null check unless a setter stores null.
   */
  private String ymjzStatus="";
  private String hsjcStatus="";
  private String content="";
  /**
   * Unlike the fields above, mark has no initializer and stays null, which toString prints as the
   * text null.
   */
  private  String mark;

  public String getJkmStatus() {
    return jkmStatus;
  }

  public void setJkmStatus(String jkmStatus) {
    this.jkmStatus = jkmStatus;
  }

  public String getYmjzStatus() {
    return ymjzStatus;
  }

  public void setYmjzStatus(String ymjzStatus) {
    this.ymjzStatus = ymjzStatus;
  }

  public String getHsjcStatus() {
    return hsjcStatus;
  }

  public void setHsjcStatus(String hsjcStatus) {
    this.hsjcStatus = hsjcStatus;
  }

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public String getMark() {
    return mark;
  }

  public void setMark(String mark) {
    this.mark = mark;
  }

  @Override
  public String toString() {
    return "FyBean{" +
            "jkmStatus='" + jkmStatus + '\'' +
            ", ymjzStatus='" + ymjzStatus + '\'' +
            ", hsjcStatus='" + hsjcStatus + '\'' +
            ", content='" + content + '\'' +
            ", mark='" + mark + '\'' +
            '}';
  }
}
