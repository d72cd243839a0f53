// CoreWebView page bridge, injected on every page start. It replaces the native "coreWebView"
// object with one that keeps its capabilities call and adds postMessage (a Promise per message)
// and private.resolvePromise, through which the app answers a message by its uuid.
(function () {
  var nativeBridge = window.coreWebView;
  if (nativeBridge && nativeBridge.private) {
    return;
  }
  var pending = {};
  var counter = 0;

  //{{replace me}}

  window.coreWebView = {
    getNativeCapabilities: function () {
      return JSON.parse(nativeBridge.getNativeCapabilities());
    },
    postMessage: function (topic, method, payload) {
      return new Promise(function (resolve, reject) {
        counter += 1;
        var uuid = 'cwv-' + counter + '-' + Date.now();
        pending[uuid] = { resolve: resolve, reject: reject };
        var body = payload == null || typeof payload === 'string' ? payload : JSON.stringify(payload);
        send(topic, method, body == null ? null : body, uuid);
      });
    },
    private: {
      resolvePromise: function (uuid, success, response) {
        var promise = pending[uuid];
        if (!promise) {
          return;
        }
        delete pending[uuid];
        if (success) {
          promise.resolve(response);
        } else {
          promise.reject(new Error(response));
        }
      }
    }
  };
})();
