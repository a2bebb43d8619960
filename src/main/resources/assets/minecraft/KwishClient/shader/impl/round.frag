#version 120

// A rounded rectangle over a quad with texture coordinates 0..1: size is the quad's size, round the
// corner radii (top left, bottom left, top right, bottom right), smoothness the edge's soft band and
// alpha the opacity. The colour is the vertex colour.
uniform vec2 size;
uniform vec4 round;
uniform vec2 smoothness;
uniform float alpha;

void main() {
    vec2 p = (gl_TexCoord[0].st - 0.5) * size;
    float r = p.x < 0.0 ? (p.y < 0.0 ? round.x : round.y) : (p.y < 0.0 ? round.z : round.w);
    vec2 q = abs(p) - size * 0.5 + r;
    float d = min(max(q.x, q.y), 0.0) + length(max(q, 0.0)) - r;
    gl_FragColor = vec4(gl_Color.rgb, gl_Color.a * alpha * (1.0 - smoothstep(smoothness.x, smoothness.y, d)));
}
