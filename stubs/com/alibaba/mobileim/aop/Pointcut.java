// Stand-in for the Alibaba OpenIM SDK (served by no registry here): no chat service, only what this app calls.
package com.alibaba.mobileim.aop;

/** A place in the IM screens where the app binds its own UI class. */
public enum Pointcut {
	CONVERSATION_LIST;

	private Class<?> advice;

	public void bind(Class<?> advice) {
		this.advice = advice;
	}

	/** A new instance of the bound class, made with this pointcut, or null when none is bound. */
	public Object createAdvice() throws ReflectiveOperationException {
		return advice == null ? null : advice.getConstructor(Pointcut.class).newInstance(this);
	}
}
