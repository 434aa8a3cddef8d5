// Runs before a pack's script. The script registers handlers with on(event, function (meta) {...});
// the verb functions below only collect calls, which the app runs after the script has returned.
var __jarvisHandlers = {};
var __jarvisCalls = [];

function on(event, handler) { __jarvisHandlers[event] = handler; }
function call(verb, args) { __jarvisCalls.push({ verb: verb, args: args || {} }); }

function buzz(pattern) { call("buzz", pattern === undefined ? {} : { pattern: pattern }); }
function say(text, voice) { call("say", { text: text, voice: voice }); }
function play(url) { call("play", { url: url }); }
function notify(title, body, tap) { call("notify", { title: title, body: body, tap: tap }); }
function open(target) { call("open", { target: target }); }
function keepAwake(minutes) { call("keepAwake", { minutes: minutes }); }
function badge(count, titles) { call("badge", { count: count, titles: titles }); }

// The event's handler, if the script has one, with meta (the event, the phone's state and what the
// app adds); returns {handled, calls} as JSON.
function __jarvisRun(event, meta) {
  var handler = __jarvisHandlers[event];
  if (handler) handler(meta);
  return JSON.stringify({ handled: !!handler, calls: __jarvisCalls });
}
