// Stand-in for the maker's common library statistics bean RequestUploadBean (com.money.common, not
// published). The app only passes instances through to its upload queue and reads no member.
package com.money.common.service.bean;

public class RequestUploadBean {
}
