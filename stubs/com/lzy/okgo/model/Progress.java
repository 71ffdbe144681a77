// Stand-in for OkGo's upload/download progress model (com.lzy.okgo, not served by any registry).
// The app only names the type in a callback signature and reads no member.
package com.lzy.okgo.model;

import java.io.Serializable;

public class Progress implements Serializable {
}
