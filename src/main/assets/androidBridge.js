// Android half of the CoreWebView page bridge, spliced into coreWebView.js: hands a page message to
// the app's CoreWebViewAndroid interface.
function send(topic, method, payload, uuid) {
  CoreWebViewAndroid.onMessage(topic, method, payload, uuid);
}
