/*
 * Declares an empty type with no fields or methods of its own.
 */
package com.torbebex.yinji.entity;

public class DraftBean {
}
