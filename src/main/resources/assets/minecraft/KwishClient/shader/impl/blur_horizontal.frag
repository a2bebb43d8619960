#version 120

// One pass of a Gaussian blur along the horizontal axis: offset is the spread in texels, resolution the
// size of one texel.
uniform sampler2D texture;
uniform float offset;
uniform vec2 resolution;

void main() {
    vec2 dir = vec2(resolution.x, 0.0) * offset;
    vec2 uv = gl_TexCoord[0].st;
    vec4 sum = texture2D(texture, uv) * 0.2270270270;
    sum += (texture2D(texture, uv + dir) + texture2D(texture, uv - dir)) * 0.1945945946;
    sum += (texture2D(texture, uv + dir * 2.0) + texture2D(texture, uv - dir * 2.0)) * 0.1216216216;
    sum += (texture2D(texture, uv + dir * 3.0) + texture2D(texture, uv - dir * 3.0)) * 0.0540540541;
    sum += (texture2D(texture, uv + dir * 4.0) + texture2D(texture, uv - dir * 4.0)) * 0.0162162162;
    gl_FragColor = sum;
}
