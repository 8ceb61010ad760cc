/*
 * Integer view-type keys shared by CredentialsAdapter's getItemViewType and createHolder; each
 * value must stay distinct, because the adapter tells row kinds apart only by this number.
 */
package com.soltario.mobile.feature.credentials.ui

const val VIEW_TYPE_ITEM = 0

const val VIEW_TYPE_SIMPLE_TITLE = 1

const val VIEW_TYPE_DIVIDER = 2

const val VIEW_TYPE_BADGE = 3

const val VIEW_TYPE_PAD_4 = 4

const val VIEW_TYPE_PAD_6 = 5

const val VIEW_TYPE_PAD_8 = 6

const val VIEW_TYPE_PAD_16 = 7

const val VIEW_TYPE_RECEIPT_TITLE = 8

const val VIEW_TYPE_EMPTY = 9

const val VIEW_TYPE_ANNOUNCEMENT = 10
