/*
 * Wraps one protocol class for calls: the constructor creates a single instance and picks its
 * execute method, and invoke calls that method on the same instance for every request, converting
 * the params on the way. An instance-creation failure or a missing execute surfaces from the
 * constructor.
 */
package com.nx.commons.communication.protocol;

import com.nx.commons.lang.external.json.JsonParser;
import com.nx.commons.lang.throwable.NxException;

import java.lang.reflect.Method;

/**
 * 协议类的实例和它的execute方法. The protocol class needs a public no-arg constructor and a public
 * method execute with no argument or one.
 */
public class MethodStruct {
    private final Object instance;
    private final Method method;

    public MethodStruct(Class<?> clazz) throws Exception {
        instance = clazz.newInstance();
        Method execute = null;
        for (Method candidate : clazz.getMethods()) {
            // getMethods lists public methods, inherited ones included, in no fixed order, so
            // among several execute overloads with zero or one parameter the first one met is
            // used.
            if ("execute".equals(candidate.getName()) && candidate.getParameterTypes().length <= 1) {
                execute = candidate;
                break;
            }
        }
        if (execute == null) {
            throw new NxException("no public execute method in : {0}", clazz.getName());
        }
        method = execute;
    }

    /**
     * The params are converted to the type of execute's parameter through JSON. Returns the
     * method's result.
     */
    public Object invoke(Object params) throws Exception {
        Class<?>[] parameterTypes = method.getParameterTypes();
        if (parameterTypes.length == 0) {
            return method.invoke(instance);
        }
        // Round-trips through a JSON string to turn the generically decoded params into execute's
        // parameter type, e.g. {name=ann} into login.Params whose name is "ann".
        return method.invoke(instance, JsonParser.fromJsonString(JsonParser.toJsonString(params), parameterTypes[0]));
    }
}
