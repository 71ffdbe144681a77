// Stand-in for OkGo's request base class (com.lzy.okgo, not served by any registry). The app only
// names the type in a callback signature and calls no member.
package com.lzy.okgo.request.base;

import java.io.Serializable;

public abstract class Request<T, R extends Request> implements Serializable {
}
