/*
 * An example that does the platform's part for TodoMsgApi, and no more: it serves each
 * @ApiPostMapping method under the class's @ApiMapping on 127.0.0.1 (port from the system property
 * server.port, default 8080), binds the JSON body's fields to the method's parameters by name, and
 * answers the returned CustomApiResult as JSON. A KDBizException, or a body that is not JSON of the
 * parameters, is answered with HTTP 400.
 */
package example;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDBizException;
import kd.bos.openapi.common.custom.annotation.ApiMapping;
import kd.bos.openapi.common.custom.annotation.ApiPostMapping;
import kd.opmc.pss.webapi.TodoMsgApi;

public class ApiServer {

    private static final ObjectMapper MAPPER = new ObjectMapper()
            .setDateFormat(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).setTimeZone(TimeZone.getDefault());

    public static void main(String[] args) throws IOException {
        int port = Integer.getInteger("server.port", 8080);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        TodoMsgApi api = new TodoMsgApi();
        String prefix = TodoMsgApi.class.getAnnotation(ApiMapping.class).value();
        for (Method method : TodoMsgApi.class.getMethods()) {
            ApiPostMapping mapping = method.getAnnotation(ApiPostMapping.class);
            if (mapping != null) {
                server.createContext(prefix + mapping.value(), exchange -> handle(exchange, api, method));
                System.out.println("POST http://127.0.0.1:" + port + prefix + mapping.value());
            }
        }
        server.start();
    }

    private static void handle(HttpExchange exchange, Object api, Method method) throws IOException {
        int status = 400;
        Object answer;
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                status = 405;
                throw new IllegalArgumentException("POST only");
            }
            JsonNode body = MAPPER.readTree(exchange.getRequestBody());
            Parameter[] parameters = method.getParameters();
            Object[] values = new Object[parameters.length];
            for (int i = 0; i < parameters.length; i++) {
                values[i] = MAPPER.convertValue(body.get(parameters[i].getName()),
                        MAPPER.constructType(parameters[i].getParameterizedType()));
            }
            answer = method.invoke(api, values);
            status = 200;
        } catch (JsonProcessingException | IllegalArgumentException e) {
            answer = MAPPER.createObjectNode().put("message", e.getMessage());
        } catch (ReflectiveOperationException e) {
            if (!(e.getCause() instanceof KDBizException)) {
                throw new IOException(e);
            }
            ErrorCode errorCode = ((KDBizException) e.getCause()).getErrorCode();
            answer = MAPPER.createObjectNode().put("errorCode", errorCode.getCode())
                    .put("message", errorCode.getMessage());
        }
        byte[] bytes = MAPPER.writeValueAsBytes(answer);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
